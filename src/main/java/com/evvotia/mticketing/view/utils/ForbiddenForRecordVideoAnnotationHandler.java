/*
 * Offers one handle method that takes any view model and is declared to throw Exception.
 */
package com.evvotia.mticketing.view.utils;

public class ForbiddenForRecordVideoAnnotationHandler {

    public void handle(Object viewModel) throws Exception {
    }
}
