/*
 * Lists each class entry as an item_getallclass row with one text view, which bindAllClassItem
 * fills after convert casts the element to GetAllClassListInfo.
 */
package com.zaltaza.wisdom.homework.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.homework.model.GetAllClassListInfo;
import com.ycedu.wisdom.R;

import java.util.List;

public class GetAllClassListAdapter extends BaseQuickAdapter {

    public GetAllClassListAdapter(@Nullable List data) {
        super(R.layout.item_getallclass, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindAllClassItem(helper, (GetAllClassListInfo) item);
    }

    protected void bindAllClassItem(BaseViewHolder helper, GetAllClassListInfo model) {
        // The names are concatenated with no separator: grade "G1" and class "C2" read "G1C2".
        helper.setText(R.id.allClassName, model.getGradeName() + model.getClassName());
    }
}
