package com.evvotia.common.view.views;

/**
 * Holds one seat's identifier, its position and size (fixed when it is built) and flags for
 * selection, non-refundable status and four corner shadows. The natural order sorts seats whose id
 * does not contain "u" before those whose id does. Seats within the same group compare as equal,
 * so a stable sort keeps their original order.
 */
public class Seat implements Comparable<Seat> {
    private String id;
    private final float x;
    private final float y;
    private final float width;
    private final float height;
    private boolean isSelected;
    private boolean isNonRefundable;
    private boolean rightTopShadow;
    private boolean leftTopShadow;
    private boolean rightBottomShadow;
    private boolean leftBottomShadow;

    public Seat(String id, float x, float y, float width, float height) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * This constructor leaves the position and size at zero, so it suits seats that only carry an
     * id and status flags.
     */
    public Seat(String id, boolean isSelected, boolean isNonRefundable) {
        this.id = id;
        x = 0F;
        y = 0F;
        width = 0F;
        height = 0F;
        this.isSelected = isSelected;
        setNonRefundable(isNonRefundable);
    }

    public float getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public float getWidth() {
        return width;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public boolean isLeftBottomShadow() {
        return leftBottomShadow;
    }

    public boolean isLeftTopShadow() {
        return leftTopShadow;
    }

    public boolean isNonRefundable() {
        return isNonRefundable;
    }

    public boolean isRightBottomShadow() {
        return rightBottomShadow;
    }

    public boolean isRightTopShadow() {
        return rightTopShadow;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setLeftBottomShadow(boolean leftBottomShadow) {
        this.leftBottomShadow = leftBottomShadow;
    }

    public void setLeftTopShadow(boolean leftTopShadow) {
        this.leftTopShadow = leftTopShadow;
    }

    public void setNonRefundable(boolean nonRefundable) {
        isNonRefundable = nonRefundable;
    }

    public void setRightBottomShadow(boolean rightBottomShadow) {
        this.rightBottomShadow = rightBottomShadow;
    }

    public void setRightTopShadow(boolean rightTopShadow) {
        this.rightTopShadow = rightTopShadow;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int compareTo(Seat o) {
        // A null id counts as not containing "u", so seats without an id sort into the first
        // group.
        boolean currentWithStar = false;
        if (id != null) {
            currentWithStar = id.contains("u");
        }
        boolean nextWithStar = false;
        if (o.getId() != null) {
            nextWithStar = o.getId().contains("u");
        }
        // Any two seats in the same group compare as 0 whatever their ids or positions, so this
        // order must not be used to tell seats apart, for example as keys in a sorted set.
        if (currentWithStar == nextWithStar) {
            return 0;
        } else if (!currentWithStar) {
            return -1;
        } else {
            return 1;
        }
    }
}
