package com.zaltaza.wisdom.homework.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.homework.model.ChooseClassInfo;
import com.ycedu.wisdom.R;

import java.util.List;

/**
 * Adapter for the class picker; each row is a checkbox labelled with grade and class.
 */
public class ChooseClassAdapter extends BaseQuickAdapter<ChooseClassInfo, BaseViewHolder> {

    public ChooseClassAdapter(@Nullable List<ChooseClassInfo> data) {
        super(R.layout.item_chooseclass, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseClassInfo item) {
        bindChooseClassItem(helper, item);
    }

    /**
     * Grade and class names are joined with no separator: "G1" and "C2" give "G1C2". The tick
     * comes from the item. Taps on the checkbox go to the item child click listener.
     */
    protected void bindChooseClassItem(BaseViewHolder helper, ChooseClassInfo model) {
        helper.setText(R.id.chooseClass_CheckBox, model.getGradeName() + model.getClassName());
        ((CheckBox) helper.getView(R.id.chooseClass_CheckBox)).setChecked(model.isChecked());
        helper.addOnClickListener(R.id.chooseClass_CheckBox);
    }
}
