/*
 * Resolves a passenger document type from a selected document name and an array of known names. It
 * asks the document type service on the io scheduler and hands the result, or the error, to the
 * callbacks on the Android main thread.
 */
package com.evvotia.mticketing.domain.commands;

import com.evvotia.mticketing.data.services.passengers.DocumentTypeService;
import com.evvotia.mticketing.domain.models.PassengerDocument;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GetDocumentTypeCommand {

    private final DocumentTypeService documentTypeService;

    public GetDocumentTypeCommand(DocumentTypeService documentTypeService) {
        this.documentTypeService = documentTypeService;
    }

    /**
     * Subscribes as soon as it is called; both string arguments are captured and passed to the
     * service unchanged.
     */
    public void getDocTypeByString(Action1<PassengerDocument.Type> onSuccess, Action1<Throwable> onError,
                                   final String selectedDocName, final String[] docNameArray) {
        Observable.fromCallable(new Callable<PassengerDocument.Type>() {
            @Override
            public PassengerDocument.Type call() throws Exception {
                return documentTypeService.getType(selectedDocName, docNameArray);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);

    }
}
