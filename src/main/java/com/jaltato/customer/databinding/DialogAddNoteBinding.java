/*
 * Typed holder for the views of the dialog_add_note layout: the cancel button, the done button and
 * the notes text field, each kept as a public final field. Every static inflate or bind method
 * ends in ViewDataBinding using R.layout.dialog_add_note. A subclass locates the views in the
 * inflated tree and hands them to the protected constructor, which only stores them.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public abstract class DialogAddNoteBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonDone;

    @NonNull
    public final EditText etNotes;

    /**
     * Stores the views exactly in the order given, so a subclass must pass cancel before done;
     * both are Buttons, so swapping them would still compile.
     */
    protected DialogAddNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button buttonCancel, Button buttonDone, EditText etNotes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonDone = buttonDone;
        this.etNotes = etNotes;
    }

    /**
     * Uses the default binding component from DataBindingUtil, so callers can avoid the deprecated
     * overload that takes one explicitly.
     */
    @NonNull
    public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogAddNoteBinding>inflateInternal(inflater, R.layout.dialog_add_note, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is detached and the
     * caller must add it to a dialog or container.
     */
    @Deprecated
    @NonNull
    public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogAddNoteBinding>inflateInternal(inflater, R.layout.dialog_add_note, null, false, component);
    }

    /**
     * The view must be the root of an already inflated dialog_add_note tree; the result is cast to
     * this type on that basis.
     */
    public static DialogAddNoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAddNoteBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogAddNoteBinding)bind(component, view, R.layout.dialog_add_note);
    }
}
