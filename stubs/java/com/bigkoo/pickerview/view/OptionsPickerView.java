// Stand-in for Android-PickerView 4 (com.bigkoo.pickerview), written from this app's calls.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Up to three wheels. setPicker links them (the second list depends on the first choice, the third
 * on the first two); setNPicker shows three independent lists. An item shows its
 * getPickerViewText() if it has one, else its toString().
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private final NumberPicker mWheel3;
    private boolean mLinked;
    private List<T> mOptions1;
    private List<List<T>> mLinkedOptions2;
    private List<List<List<T>>> mLinkedOptions3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel3 = addWheel();
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mLinked) {
                    fillLinked(newVal, 0, 0);
                }
            }
        });
        mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mLinked) {
                    fillLinked(mWheel1.getValue(), newVal, 0);
                }
            }
        });
        setWheelValues(mWheel1, new String[0], 0, false);
        setWheelValues(mWheel2, new String[0], 0, false);
        setWheelValues(mWheel3, new String[0], 0, false);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mLinked = true;
        mOptions1 = options1Items;
        mLinkedOptions2 = options2Items;
        mLinkedOptions3 = options3Items;
        setWheelValues(mWheel1, texts(options1Items), mOptions.option1, mOptions.cyclic1);
        fillLinked(mWheel1.getValue(), mOptions.option2, mOptions.option3);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        mLinked = false;
        setWheelValues(mWheel1, texts(options1Items), mOptions.option1, mOptions.cyclic1);
        setWheelValues(mWheel2, texts(options2Items), mOptions.option2, mOptions.cyclic2);
        setWheelValues(mWheel3, texts(options3Items), mOptions.option3, mOptions.cyclic3);
    }

    private void fillLinked(int index1, int index2, int index3) {
        List<T> second = pick(mLinkedOptions2, index1);
        setWheelValues(mWheel2, texts(second), index2, mOptions.cyclic2);
        List<List<T>> thirdLists = pick(mLinkedOptions3, index1);
        List<T> third = pick(thirdLists, mWheel2.getValue());
        setWheelValues(mWheel3, texts(third), index3, mOptions.cyclic3);
    }

    private static <E> E pick(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = textOf(items.get(i));
        }
        return texts;
    }

    private static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        try {
            // Here, any item class with a public no-argument getPickerViewText is shown by that
            // method. The library calls it only for items that implement its IPickerViewData
            // interface and uses toString for all others.
            Method method = item.getClass().getMethod("getPickerViewText");
            Object text = method.invoke(item);
            return text == null ? "" : text.toString();
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }

    @Override
    public void returnData() {
        if (mOptions.optionsSelectListener != null) {
            int o1 = mWheel1.getVisibility() == android.view.View.VISIBLE ? mWheel1.getValue() : 0;
            int o2 = mWheel2.getVisibility() == android.view.View.VISIBLE ? mWheel2.getValue() : 0;
            int o3 = mWheel3.getVisibility() == android.view.View.VISIBLE ? mWheel3.getValue() : 0;
            mOptions.optionsSelectListener.onOptionsSelect(o1, o2, o3, rootView);
        }
    }
}
