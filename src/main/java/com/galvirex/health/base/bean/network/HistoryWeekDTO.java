/*
 * Pairs a week label with a selection flag; Lombok generates accessors, equals, hashCode, toString
 * and a builder.
 */
package com.galvirex.health.base.bean.network;

import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
public class HistoryWeekDTO {
    String name;
    /**
     * With Builder.Default, built objects start unselected unless Selected is set on the builder.
     */
    @Builder.Default
    boolean Selected = false;

    /**
     * The builder calls this constructor, so its parameters must stay in field order: name, then
     * Selected.
     */
    public HistoryWeekDTO(String name, boolean selected) {
        this.name = name;
        Selected = selected;
    }
}
