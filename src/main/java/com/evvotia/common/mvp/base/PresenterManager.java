/*
 * Singleton holding two maps, one from mvp id to presenter and one from mvp id to state model,
 * with every access synchronized on the instance. The delegates put entries in on create and save,
 * read them to reuse after recreation, and remove them on a final destroy. Entries that are never
 * removed stay for the life of the process.
 */
package com.evvotia.common.mvp.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide store of presenters and state models, keyed by the view's mvp id, so a presenter
 * outlives the view that created it until the delegate destroys it.
 */
public class PresenterManager {

    private static final PresenterManager INSTANCE = new PresenterManager();

    /**
     * Entries are raw types, so the delegates cast them back to their generic types. Setting an id
     * again replaces its entry, and removing an absent id does nothing.
     */
    private final Map<String, MvpPresenter> presenters = new HashMap<>();
    private final Map<String, MvpStateModel> stateModels = new HashMap<>();

    public static PresenterManager getInstance() {
        return INSTANCE;
    }

    public synchronized MvpPresenter getPresenter(String id) {
        return presenters.get(id);
    }

    public synchronized void setPresenter(String id, MvpPresenter presenter) {
        presenters.put(id, presenter);
    }

    public synchronized void destroyPresenter(String id) {
        presenters.remove(id);
    }

    public synchronized MvpStateModel getStateModel(String id) {
        return stateModels.get(id);
    }

    public synchronized void setStateModel(String id, MvpStateModel stateModel) {
        stateModels.put(id, stateModel);
    }

    public synchronized void destroyStateModel(String id) {
        stateModels.remove(id);
    }
}
