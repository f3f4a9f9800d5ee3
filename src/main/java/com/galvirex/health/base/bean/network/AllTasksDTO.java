/*
 * Groups a points total, the prizes on offer and the user's current and new tasks into one
 * Serializable result.
 */
package com.galvirex.health.base.bean.network;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AllTasksDTO implements Serializable {
    private String scores;
    private List<PrizesVO> prizes;
    private TaskVO tasks;

    @Data
    public static class PrizesVO implements Serializable{
        private String name;
        /**
         * A prize's score is a number, while the total in scores is held as text.
         */
        private double score;
        private String url;
        private String description;
    }

    public static class TaskVO implements Serializable{
        private List<ChallengeVO> myTasks;
        private List<ChallengeVO> newTasks;

        public List<ChallengeVO> getMyTasks() {
            return myTasks;
        }

        public void setMyTasks(List<ChallengeVO> myTasks) {
            this.myTasks = myTasks;
        }

        public List<ChallengeVO> getNewTasks() {
            return newTasks;
        }

        public void setNewTasks(List<ChallengeVO> newTasks) {
            this.newTasks = newTasks;
        }
    }
}
