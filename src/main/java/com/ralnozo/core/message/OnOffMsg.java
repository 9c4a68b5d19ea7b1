/*
 * BaseMessage subclass that carries one boolean, hieHot, fixed at construction and read back
 * through isHieHot.
 */
package com.ralnozo.core.message;

import android.annotation.SuppressLint;

@SuppressLint("ParcelCreator")
public class OnOffMsg extends BaseMessage {
    boolean hieHot=false;

    public OnOffMsg(boolean hieHot) {
        this.hieHot = hieHot;
    }

    public boolean isHieHot() {
        return hieHot;
    }

}
