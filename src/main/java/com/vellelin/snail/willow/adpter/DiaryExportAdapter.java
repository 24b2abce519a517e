/*
 * Lists export records; each row shows the export's name followed by its time, and tapping the
 * open view copies the record's download URL to the clipboard and shows a toast confirming the
 * copy.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.adp.utils.AppUtil;
import com.vellelin.adp.utils.ToastUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.ExportModel;

/**
 * Function: 记录数据导出
 */
public class DiaryExportAdapter extends BaseQuickAdapter<ExportModel, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(QuickViewHolder quickViewHolder, int i, ExportModel exportModel) {
        if (exportModel == null) {
            return;
        }

        // Name and time are concatenated with no separator.
        quickViewHolder.setText(R.id.export_name, exportModel.getName() + exportModel.getDt());

        quickViewHolder.getView(R.id.export_open).setOnClickListener(v -> {
            // Uses the adapter's own getContext(), since this class keeps no Context field.
            AppUtil.copyContentToClipboard(exportModel.getUrl(), getContext());
            ToastUtil.show(getContext(), "下载链接已复制");
        });
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_diarry_export, viewGroup);
    }
}
