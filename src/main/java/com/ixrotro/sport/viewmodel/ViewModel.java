/*
 * Contract every view model handled by ViewModelManager meets: observable for data binding,
 * parcelable, created and destroyed through the manager, and able to post messages and send
 * actions to its registered handles.
 */
package com.ixrotro.sport.viewmodel;

import android.databinding.Observable;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.ralnozo.core.message.Message;

public interface ViewModel extends Observable, Parcelable {

    void onRegistered(@NonNull ViewHandle handler);

    void onUnRegistered(@NonNull ViewHandle handler);

    void onCreated(@NonNull ViewModelManager manager);

    void sendMessage(Message message);

    ViewModelManager getManager();

    void onDestroy(@NonNull ViewModelManager manager);

    void sendAction(String action, Object... objects);
}
