/*
 * Binding for the school-introduction row: it finds the single content text view and gives it to
 * the holder. unbind nulls the field and throws if called again.
 */
package com.fentebex.employment.adapter.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

/**
 * Binds the card holder's views by id. It fails at construction if any of them is missing
 * from the layout.
 */
public class SchoolIntroduceAdapter$CardHolder_ViewBinding implements Unbinder {
  private SchoolIntroduceAdapter.CardHolder target;

  @UiThread
  public SchoolIntroduceAdapter$CardHolder_ViewBinding(SchoolIntroduceAdapter.CardHolder target,
      View source) {
    this.target = target;

    // Throws when the holder is constructed if tv_content is missing or is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolIntroduceAdapter.CardHolder target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
