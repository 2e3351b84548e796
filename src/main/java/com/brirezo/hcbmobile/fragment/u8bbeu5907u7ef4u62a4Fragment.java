/*
 * Shows the fragment_device layout and nothing more: no views are looked up, no data is loaded and
 * no listeners are set.
 */
package com.brirezo.hcbmobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brirezo.hcbmobile.R;

public class u8bbeu5907u7ef4u62a4Fragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device, container, false);
    }
}
