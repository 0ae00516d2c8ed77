/*
 * Passes an Intent to java.util.Observable observers. setValue sets the changed flag first,
 * because Observable notifies no one unless that flag is set.
 */
package com.pelratec.mancosa.receiver;

import android.content.Intent;

import java.util.Observable;

public class MancosaObserver extends Observable {

    public void setValue(Intent intent) {
        try {
            // Notify all observers about the change.
            setChanged();
            notifyObservers(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyObservers(Object arg) {
        super.notifyObservers(arg);
    }
}
