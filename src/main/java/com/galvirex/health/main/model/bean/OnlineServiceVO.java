/*
 * Holds one chat entry for the online service list, with itemType choosing the row layout in a
 * multi-layout adapter. The static methods build the fixed question lists. Each call builds a new
 * list, so a caller may change the returned list without affecting later calls. Each entry pairs a
 * question title with the address of its detail page.
 */
package com.galvirex.health.main.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Description: 在线客服的聊天条目. itemType 0 is the service greeting, 1 a message typed by the
 * user and 2 the guide with the question lists below.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class OnlineServiceVO implements MultiItemEntity {
    /**
     * Returned by the getItemType method that MultiItemEntity needs, through the getter Lombok
     * generates.
     */
    int itemType;
    String content;

    /**
     * 通用问题
     */
    public static List<CommonQuestionVO> getNormalData() {
        // A new ArrayList on each call, holding four questions in the order shown.
        List<CommonQuestionVO> list = new ArrayList<>();
        list.add(CommonQuestionVO.builder().title("如何连接设备？").url("https://www.vendor.example/faq/connect.html").build());
        list.add(CommonQuestionVO.builder().title("设备无法开机怎么办？").url("https://www.vendor.example/faq/power.html").build());
        list.add(CommonQuestionVO.builder().title("如何给设备充电？").url("https://www.vendor.example/faq/charge.html").build());
        list.add(CommonQuestionVO.builder().title("如何使用出液功能？").url("https://www.vendor.example/faq/pump.html").build());
        return list;
    }

    /**
     * 安全测试相关问题
     */
    public static List<CommonQuestionVO> getTestSafeData() {
        // A new ArrayList on each call, holding three questions.
        List<CommonQuestionVO> list = new ArrayList<>();
        list.add(CommonQuestionVO.builder().title("使用前需要注意什么？").url("https://www.vendor.example/faq/safety.html").build());
        list.add(CommonQuestionVO.builder().title("牙龈出血还能使用吗？").url("https://www.vendor.example/faq/gum.html").build());
        list.add(CommonQuestionVO.builder().title("儿童可以使用吗？").url("https://www.vendor.example/faq/children.html").build());
        return list;
    }
}
