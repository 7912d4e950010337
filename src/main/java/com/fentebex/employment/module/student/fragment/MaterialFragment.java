/*
 * Fragment that only inflates the student material layout and binds it with ButterKnife. It adds
 * no behavior of its own beyond BaseFragment.
 */
package com.fentebex.employment.module.student.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fentebex.employment.R;
import com.fentebex.employment.module.common.fragment.BaseFragment;

public class MaterialFragment extends BaseFragment {

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_student_material,container,false);
    ButterKnife.bind(this,v);
    return v;
  }
}
