package com.telrinix.jiancai.utils;

import com.telrinix.jiancai.bean.AddrBean;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders areas by the pinyin of their names, as the Chinese collation of the platform does.
 */
public class PinyinComparator implements Comparator<AddrBean> {
    private final Collator collator = Collator.getInstance(Locale.CHINA);

    @Override
    public int compare(AddrBean o1, AddrBean o2) {
        return collator.compare(nameOf(o1), nameOf(o2));
    }

    private static String nameOf(AddrBean bean) {
        return bean == null || bean.getName() == null ? "" : bean.getName();
    }
}
