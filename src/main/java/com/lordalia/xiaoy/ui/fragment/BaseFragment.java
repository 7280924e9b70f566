package com.lordalia.xiaoy.ui.fragment;

/**
 * Base of the plain tab fragments: keeps the hidden state over recreation and reaches the host's
 * component through requireComponent.
 */
public abstract class BaseFragment extends HiddenStateFragment {
}
