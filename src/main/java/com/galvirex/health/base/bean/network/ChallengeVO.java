/*
 * Challenge task data extending data binding's BaseObservable; Lombok adds builder, constructors,
 * accessors, equals, hashCode and toString.
 */
package com.galvirex.health.base.bean.network;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@Data
@Builder
@NoArgsConstructor
public class ChallengeVO extends BaseObservable implements Serializable {

    String name;
    private String type;
    private double total;
    private int order;
    private double score;
    private String description;
    private String accountTaskStatus;
    private double schedules;
    private String id;
}
