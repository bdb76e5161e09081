/*
 * Resolves a passenger document type from a selected display name and the list of names by calling
 * DocumentTypeService on the io scheduler. The caller's callbacks receive the result on the
 * Android main thread.
 */
package com.evvotia.common.domain.commands;

import com.evvotia.common.data.services.passengers.DocumentTypeService;
import com.evvotia.common.domain.models.PassengerDocument;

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
     * The lookup runs only when the chain is subscribed, which happens immediately here. An
     * exception thrown by getType reaches onError instead of the caller. The subscription is not
     * returned, so the caller cannot cancel it.
     */
    public void getDocTypeByString(Action1<PassengerDocument.Type> onSuccess, Action1<Throwable> onError, final String selectedDocName, final String[] docNameArray){
        Observable.fromCallable(new Callable<PassengerDocument.Type>() {
            @Override
            public PassengerDocument.Type call() throws Exception {
                return documentTypeService.getType(selectedDocName, docNameArray);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
