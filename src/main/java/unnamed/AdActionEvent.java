/*
 * Holds one ad action as a Gson-mapped record, each public field read and written under the JSON
 * key in its @SerializedName. The constructor fills every field, while equality and hashing look
 * only at time, actionType and actionNo, so two events that share those three values count as the
 * same event even when cost, rpm or placement differ.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class AdActionEvent {

    @SerializedName("time")
    public String time;

    @SerializedName("actionType")
    public String actionType;

    @SerializedName("rpm")
    public double rpm;

    @SerializedName("cost")
    public double cost;

    @SerializedName("pub")
    public String pub;

    @SerializedName("unit")
    public long unit;

    @SerializedName("sunit")
    public String sunit;

    @SerializedName("actionNo")
    public int actionNo;

    @SerializedName("feature")
    public String feature;

    @SerializedName("featureSource")
    public String featureSource;

    @SerializedName("placement")
    public String placement;

    /**
     * Arguments are stored by position, not by parameter name: status goes to time, type to pub,
     * title to sunit, impressionIdx to actionNo, origin to feature, description to featureSource
     * and color to placement.
     */
    public AdActionEvent(String status, String actionType, double rpm, double cost, String type, long unit, String title, int impressionIdx, String origin, String description, String color) {
        this.time = status;
        this.actionType = actionType;
        this.rpm = rpm;
        this.cost = cost;
        this.pub = type;
        this.unit = unit;
        this.sunit = title;
        this.actionNo = impressionIdx;
        this.feature = origin;
        this.featureSource = description;
        this.placement = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdActionEvent.class != obj.getClass()) {
            return false;
        }
        AdActionEvent adActionEvent = (AdActionEvent) obj;
        return (this.actionType.equals(adActionEvent.actionType) && this.time.equals(adActionEvent.time) && this.actionNo == adActionEvent.actionNo);
    }

    @Override
    public final int hashCode() {
        // Uses a 31-based hash over the same three fields equals compares, with a null string
        // counting as 0; for null time and actionType and actionNo 5 it is (217 * 31) * 31 + 5 =
        // 208542.
        int hashCode = (217 + (time != null ? time.hashCode() : 0)) * 31;
        return ((hashCode + (actionType != null ? actionType.hashCode() : 0)) * 31) + Integer.valueOf(this.actionNo).hashCode();
    }
}
