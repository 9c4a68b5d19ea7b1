/*
 * Abstract subclass of LavaBaseFragment that adds no behaviour of its own.
 */
package com.ixrotro.sport.application;

public abstract class LavaStateFragment extends LavaBaseFragment {


}
