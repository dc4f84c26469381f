/*
 * Stores a band's extend menu entries as Warranty rows keyed by broadcast name and content, adding
 * only entries that are not stored yet. For those new entries it collects the icons whose local
 * file is missing, then downloads them in one queued batch.
 */
package com.caltenex.band.my.bandconfig;

import android.text.TextUtils;

import com.caltenex.band.my.model.db.Warranty;
import com.caltenex.band.my.model.db.operation.WarrantyDaoOperation;
import com.caltenex.band.my.model.net.BandConfigEntity;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MenuItemSaver {

    /**
     * 保存扩展菜单到数据库，并下载缺失的菜单图标。
     */
    public void saveMenuItems(List<BandConfigEntity.ListBean.ExtendMenuBean> extendMenus, String broadcastname) {
        // A null or empty list does nothing, including no download.
        if (extendMenus == null || extendMenus.isEmpty()) {
            return;
        }

        WarrantyDaoOperation warrantyDaoOperation = new WarrantyDaoOperation();

        List<String> iconUrls = new ArrayList<>();
        List<String> iconPaths = new ArrayList<>();
        for (BandConfigEntity.ListBean.ExtendMenuBean menuBean : extendMenus) {
            String content = menuBean.getContent();

            // Existing rows are left untouched, so changed text, icon or type for a stored entry
            // is not written, and its icon is not fetched again.
            Warranty oldWarranty = warrantyDaoOperation.query(broadcastname, content);
            if (oldWarranty == null) {
                Warranty warranty = new Warranty();
                warranty.setContent(content);
                warranty.setDefault_text(menuBean.getDefault_text());
                String iconUrl = menuBean.getIcon();
                warranty.setIcon(iconUrl);
                warranty.setName(broadcastname);
                warranty.setString_var(menuBean.getString_var());
                warranty.setType(menuBean.getType());

                Logger.d("warranty: " + content);
                warrantyDaoOperation.insert(warranty);

                //保存菜单图标
                File iconFile = getIconFile(iconUrl);
                // A null file means the icon URL had no usable file name; an existing file means
                // the icon is already stored. The two lists grow together, keeping url and path at
                // the same index as downloadImages expects.
                if (iconFile != null && !iconFile.exists()) {
                    iconUrls.add(iconUrl);
                    iconPaths.add(iconFile.getPath());
                }
            }

        }

        if (!iconUrls.isEmpty()) {
            new ImageDownloader().downloadImages(iconUrls, iconPaths);
        }
    }

    public File getIconFile(String iconUrl) {
        String iconName = FileNameUtils.getFileName(iconUrl);
        if (TextUtils.isEmpty(iconName)) {
            return null;
        }

        // The file name is the last URL segment, so ".../icons/menu.png" is stored as menu.png in
        // the icon directory, and two URLs ending in the same name share one file.
        File storageDir = StorageHelper.getIconDir();
        return new File(storageDir, iconName);
    }
}
