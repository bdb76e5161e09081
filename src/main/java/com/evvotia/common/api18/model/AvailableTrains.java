package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AvailableTrains {
    /**
     * Both lists start null and stay null when their key is absent from the JSON, so the getters
     * may return null.
     */
    @SerializedName("galleries")
    private List<TrainGallery> galleries = null;

    @SerializedName("availableRoutes")
    private List<AvailableRoute> availableRoutes = null;

    public AvailableTrains() {
    }

    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Добавить элемент в {@code availableRoutes}
     *
     * @param availableRoutesItem {@link AvailableRoute}
     * @return this
     */
    public AvailableTrains addAvailableRoutesItem(AvailableRoute availableRoutesItem) {
        // Creates the list on first add. A list given through a setter is appended to in place, so
        // it must be modifiable, and the caller's list gains the item too.
        if (this.availableRoutes == null) {
            this.availableRoutes = new ArrayList<AvailableRoute>();
        }
        this.availableRoutes.add(availableRoutesItem);
        return this;
    }

    /**
     * Добавить элемент в {@code galleries}
     *
     * @param galleriesItem {@link TrainGallery}
     * @return this
     */
    public AvailableTrains addGalleriesItem(TrainGallery galleriesItem) {
        if (this.galleries == null) {
            this.galleries = new ArrayList<TrainGallery>();
        }
        this.galleries.add(galleriesItem);
        return this;
    }

    /**
     * Установить {@code availableRoutes}
     *
     * @param availableRoutes {@link List<AvailableRoute>}
     * @return this
     */
    public AvailableTrains availableRoutes(List<AvailableRoute> availableRoutes) {
        this.availableRoutes = availableRoutes;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing with getClass means a subclass instance is never equal to this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AvailableTrains availableTrains = (AvailableTrains) o;
        // A null list and an empty list are not equal, and order counts. Keep this in step with
        // hashCode and toString when a field is added.
        return Objects.equals(this.galleries, availableTrains.galleries) &&
                Objects.equals(this.availableRoutes, availableTrains.availableRoutes);
    }

    /**
     * Установить {@code galleries}
     *
     * @param galleries {@link List<TrainGallery>}
     * @return this
     */
    public AvailableTrains galleries(List<TrainGallery> galleries) {
        this.galleries = galleries;
        return this;
    }

    /**
     * Вернуть {@code availableRoutes}
     *
     * @return availableRoutes {@code List<AvailableRoute>}
     */
    public List<AvailableRoute> getAvailableRoutes() {
        return availableRoutes;
    }

    /**
     * Вернуть {@code galleries}
     *
     * @return galleries {@code List<TrainGallery>}
     */
    public List<TrainGallery> getGalleries() {
        return galleries;
    }

    @Override
    public int hashCode() {
        // Both fields are mutable, so changing one after the object is used as a hash key makes it
        // unfindable.
        return Objects.hash(galleries, availableRoutes);
    }

    /**
     * Установить новое значение для {@code availableRoutes}
     *
     * @param availableRoutes {@code List<AvailableRoute>}
     */
    public void setAvailableRoutes(List<AvailableRoute> availableRoutes) {
        this.availableRoutes = availableRoutes;
    }

    /**
     * Установить новое значение для {@code galleries}
     *
     * @param galleries {@code List<TrainGallery>}
     */
    public void setGalleries(List<TrainGallery> galleries) {
        this.galleries = galleries;
    }

    @Override
    public String toString() {
        // Nested lines are indented by four spaces through toIndentedString.
        return "class AvailableTrains {\n" +
                "    galleries: " + toIndentedString(galleries) + "\n" +
                "    availableRoutes: " + toIndentedString(availableRoutes) + "\n" +
                "}";
    }
}
