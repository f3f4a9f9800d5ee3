package com.galvirex.health.main.model.bean;

import android.net.wifi.ScanResult;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galvirex.health.base.bean.network.HistoryMonthDTO;
import com.galvirex.health.base.bean.network.OnLineDTO;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Description: 多布局列表的条目. itemType picks the layout; only the bean for that type is set.
 * spanSize is the width in a 12-span grid, a full row unless set.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MultipleItem implements MultiItemEntity {
    int itemType;
    @Builder.Default
    int spanSize = 12;

    HistoryMonthDTO historyMonthDTO;
    SettingItemVO settingItemVO;
    OnLineDTO onLineDTO;
    AboutUsVO aboutUsVO;
    PersonSetVO personSetVO;
    NotifySetVO notifySetVO;
    ChildrenSetVO childrenSetVO;
    WifiSetVO wifiSetVO;
    InstructVO instructVO;
    PictureItemVO pictureItemVO;
    GeneralModeVO generalModeVO;
    ScanResult wiFiItem;
}
