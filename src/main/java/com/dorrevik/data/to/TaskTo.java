/*
 * Carries three task counters bound from JSON and copies them through a Parcel after the base
 * class's data. The Parcel constructor and writeToParcel both call BaseTO first. So the base
 * fields sit at the front of the parcel and these three ints follow in a fixed order.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 任务实体类
 *
 */
public class TaskTo extends BaseTO {

    /**
     * 随机任务数目
     */
    @SerializedName("count")
    private int count;
    /**
     * 今日完成多少任务
     */
    @SerializedName("completed")
    private int completed;
    /**
     * 已完成任务总个数
     */
    @SerializedName("completed_count")
    private int completedCount;

    private int getCount() {
        return count;
    }

    private void setCount(int count) {
        this.count = count;
    }

    private int getCompleted() {
        return completed;
    }

    private void setCompleted(int completed) {
        this.completed = completed;
    }

    private int getCompletedCount() {
        return completedCount;
    }

    private void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }

    /**
     * The platform finds this by name when it rebuilds a TaskTo from a Parcel.
     */
    public static final Parcelable.Creator<TaskTo> CREATOR = new Parcelable.Creator<TaskTo>() {
        @Override
        public TaskTo createFromParcel(Parcel source) {
            return new TaskTo(source);
        }

        @Override
        public TaskTo[] newArray(int size) {
            return new TaskTo[size];
        }
    };

    /**
     * 无参构造方法
     */
    public TaskTo() {
    }

    /**
     * 构造方法 读数据
     *
     * @param in 读取的对象
     */
    protected TaskTo(Parcel in) {
        // super.writeToParcel wrote the base-class values first, so they must be consumed before
        // the three ints.
        super(in);
        // Read in the same order writeToParcel writes them.
        this.count = in.readInt();
        this.completed = in.readInt();
        this.completedCount = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are inside.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the base first keeps the layout the constructor expects. Reordering either side
        // would shift every int that is read.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.count);
        dest.writeInt(this.completed);
        dest.writeInt(this.completedCount);
    }
}
