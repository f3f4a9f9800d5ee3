/*
 * Abstract typed handle to the PDF activity layout, exposing only its CommonToolBar as a final
 * field that a subclass constructor sets. Instances come from the static inflate overloads, which
 * build R.layout.activity_pdf, or from bind on an already inflated view. The overloads without a
 * component supply DataBindingUtil's default component and forward to the deprecated ones that
 * accept it.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.R;
import com.galvirex.health.main.view.widget.custom.CommonToolBar;

public abstract class ActivityPdfBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolBar commonToolbar;

  protected ActivityPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolBar commonToolbar) {
    // _localFieldCount is the number of observable local fields ViewDataBinding tracks; the
    // implementation subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, so the layout is inflated with no parent and left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_pdf and creates its binding. With attachToRoot
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, R.layout.activity_pdf, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout root's own layout parameters are ignored, and the caller
    // attaches the view.
    return ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, R.layout.activity_pdf, null, false, component);
  }

  public static ActivityPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind resolves the binding for this layout id on the view, and the
    // result is cast to this type.
    return (ActivityPdfBinding)bind(component, view, R.layout.activity_pdf);
  }
}
