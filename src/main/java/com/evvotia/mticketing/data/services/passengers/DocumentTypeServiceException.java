/*
 * Unchecked exception raised by DocumentTypeService for an unknown document type or name, or
 * wrapping another failure.
 */
package com.evvotia.mticketing.data.services.passengers;

public class DocumentTypeServiceException extends RuntimeException {
    public DocumentTypeServiceException(final Throwable ex){
        super(ex);
    }
    public DocumentTypeServiceException(final String message){
        super(message);
    }
}
