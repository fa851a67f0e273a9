/*
 * Binds the activity_car_picture_view_010 layout to typed fields: six TextViews for car details,
 * an OK button and a nested toolbar binding. Both inflate overloads inflate the layout and pass
 * its root to bind, which finds every view by ID in a fixed order and either returns a fully
 * filled instance or throws naming the first missing one. getRoot gives back the LinearLayout the
 * object was bound to, and the fields never change after construction.
 */
package com.norlaza.mydataapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlaza.mydataapp.R;

public final class ActivityCarPictureView010Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TextViewCarColor;

  @NonNull
  public final TextView TextViewCarFule;

  @NonNull
  public final TextView TextViewCarName;

  @NonNull
  public final TextView TextViewCarNumber;

  @NonNull
  public final TextView TextViewCarTrans;

  @NonNull
  public final TextView TextViewCarType;

  /**
   * This button is looked up under R.id.btnOk, whereas the other layouts here use R.id.btn_ok for
   * their OK button, so the two IDs are not interchangeable.
   */
  @NonNull
  public final Button btnOk;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityCarPictureView010Binding(@NonNull LinearLayout rootView,
      @NonNull TextView TextViewCarColor, @NonNull TextView TextViewCarFule,
      @NonNull TextView TextViewCarName, @NonNull TextView TextViewCarNumber,
      @NonNull TextView TextViewCarTrans, @NonNull TextView TextViewCarType,
      @NonNull Button btnOk, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.TextViewCarColor = TextViewCarColor;
    this.TextViewCarFule = TextViewCarFule;
    this.TextViewCarName = TextViewCarName;
    this.TextViewCarNumber = TextViewCarNumber;
    this.TextViewCarTrans = TextViewCarTrans;
    this.TextViewCarType = TextViewCarType;
    this.btnOk = btnOk;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarPictureView010Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attaching off, so no container contributes layout parameters to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarPictureView010Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching, when asked for, happens through addView below,
    // which needs a non-null parent or throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_car_picture_view_010, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarPictureView010Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search so that a break leaves it holding the ID that failed;
    // the TextViews are checked first, then the button, then the toolbar.
    missingId: {
      id = R.id.TextViewCarColor;
      // findViewById infers the TextView type from the assignment, so a view with this ID of an
      // incompatible class throws ClassCastException instead of taking the missing-view path.
      TextView TextViewCarColor = rootView.findViewById(id);
      if (TextViewCarColor == null) {
        break missingId;
      }

      id = R.id.TextViewCarFule;
      TextView TextViewCarFule = rootView.findViewById(id);
      if (TextViewCarFule == null) {
        break missingId;
      }

      id = R.id.TextViewCarName;
      TextView TextViewCarName = rootView.findViewById(id);
      if (TextViewCarName == null) {
        break missingId;
      }

      id = R.id.TextViewCarNumber;
      TextView TextViewCarNumber = rootView.findViewById(id);
      if (TextViewCarNumber == null) {
        break missingId;
      }

      id = R.id.TextViewCarTrans;
      TextView TextViewCarTrans = rootView.findViewById(id);
      if (TextViewCarTrans == null) {
        break missingId;
      }

      id = R.id.TextViewCarType;
      TextView TextViewCarType = rootView.findViewById(id);
      if (TextViewCarType == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's nested binding is built only once the toolbar view is known to exist, and
      // only after all six TextViews and the button were found.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // Casting to LinearLayout assumes the layout's root element is one; a different root throws
      // ClassCastException at this point.
      return new ActivityCarPictureView010Binding((LinearLayout) rootView, TextViewCarColor,
          TextViewCarFule, TextViewCarName, TextViewCarNumber, TextViewCarTrans, TextViewCarType,
          btnOk, binding_toolbar);
    }
    // The numeric ID left by the failed check is resolved to its resource name, so the message
    // names the missing view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
