/*
 * Gives typed access to the five child views of a track node row and its LinearLayout root, each
 * found once by id when the binding is created. inflate never lets the inflater attach the view;
 * it adds the view to the parent itself when asked. Both inflate paths end in bind, which stops
 * with the missing view's resource name if the layout lacks an expected id.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltato.customer.R;

public final class ItemTrackNodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNodeCircle;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textPackageStatus;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final View viewBottomLine;

  private ItemTrackNodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNodeCircle,
      @NonNull TextView textDate, @NonNull TextView textPackageStatus, @NonNull TextView textTime,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.imgNodeCircle = imgNodeCircle;
    this.textDate = textDate;
    this.textPackageStatus = textPackageStatus;
    this.textTime = textTime;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply, but attaching is done explicitly
    // afterwards. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_track_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackNodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // The labeled block is left on the first null lookup. For example, a layout without text_time
    // fails after three successful lookups, and the exception names text_time.
    missingId: {
      id = R.id.img_node_circle;
      ImageView imgNodeCircle = rootView.findViewById(id);
      if (imgNodeCircle == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_package_status;
      TextView textPackageStatus = rootView.findViewById(id);
      if (textPackageStatus == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemTrackNodeBinding((LinearLayout) rootView, imgNodeCircle, textDate,
          textPackageStatus, textTime, viewBottomLine);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
