/*
 * Base fragment holding an optional NoClickNavigation callback; the field is package-visible, so
 * subclasses such as CatogeryFragement read it directly and check it for null.
 */
package com.telrinix.jiancai.activity.fragement;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;

@SuppressLint("NewApi")
public class BaseFragment extends Fragment {

    public interface NoClickNavigation{
        void onNavigate();
    }

    NoClickNavigation noClickNavigation;

    public NoClickNavigation getNoClickNavigation() {
        return noClickNavigation;
    }

    public void setNoClickNavigation(NoClickNavigation noClickNavigation) {
        this.noClickNavigation = noClickNavigation;
    }


}
