package com.galvirex.health.main.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Description: 制定计划的选项. The item type stays 0, the only type AddPlanAdapter registers.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class AddPlanVO implements MultiItemEntity {
    String id;
    String name;
    int itemType;
}
