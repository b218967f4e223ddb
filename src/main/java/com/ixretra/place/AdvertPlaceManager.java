/*
 * Chooses and shows an advert for a named place, with all state kept in four static maps that
 * start empty. places maps a place name to its PlaceInfo, and each of the other three maps a
 * channel string to the AdChannel that draws that channel's units. Each guard method calls
 * pickUnit to draw one unit by weighted random choice. It then looks up the unit's channel in its
 * own channel map and calls show with the container. If no unit is picked or the channel has no
 * entry, nothing is shown. Until entries are put into places, every pick logs and returns null.
 */
package com.ixretra.place;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ads.advert.base.PlaceInfo;
import com.ads.advert.base.UnitInfo;
import kotlin.jvm.internal.Intrinsics;
import com.collections.EmptyMapProvider;
import com.milanix.novel.config.AppUtils;
import com.random.RandomSource;
import com.text.StringFormat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

public final class AdvertPlaceManager {
    public static final LinkedHashMap bannerChannels;
    public static final LinkedHashMap detailBottomChannels;
    public static final LinkedHashMap nativeChannels;
    /**
     * Values are read back as PlaceInfo by place name; the three channel maps are read with
     * UnitInfo.getChannel() as key and cast to AdChannel.
     */
    public static final LinkedHashMap places;

    static {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        places = new LinkedHashMap();
        nativeChannels = new LinkedHashMap();
        bannerChannels = new LinkedHashMap();
        detailBottomChannels = new LinkedHashMap();
    }

    /**
     * Shows the picked unit through its channel when detailBottomChannels has one; otherwise
     * returns without touching the container.
     */
    public static void guardDetailBottom(ViewGroup container, Set<String> excludeChannels) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(excludeChannels, "excludeChannels");
        UnitInfo pickUnit = pickUnit("flow_book_detail_bottom", excludeChannels);
        if (pickUnit != null && detailBottomChannels.get(pickUnit.getChannel()) != null) {
            ((AdChannel) detailBottomChannels.get(pickUnit.getChannel())).show(container, pickUnit);
        }
    }

    /**
     * Serves any place name through bannerChannels. Nothing is drawn when the place is unknown,
     * every unit's channel is excluded, or the picked channel has no banner entry.
     */
    public static void guardPlace(String place, ViewGroup container, Set<String> excludeChannels) {
        Intrinsics.checkNotNullParameter(place, "place");
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(excludeChannels, "excludeChannels");
        UnitInfo pickUnit = pickUnit(place, excludeChannels);
        if (pickUnit != null && bannerChannels.get(pickUnit.getChannel()) != null) {
            ((AdChannel) bannerChannels.get(pickUnit.getChannel())).show(container, pickUnit);
        }
    }

    /**
     * Always uses the fixed place library_native and passes EmptyMapProvider.INSTANCE as the
     * exclusion set instead of one from the caller.
     */
    public static void guardNative(FrameLayout frameLayout) {
        UnitInfo pickUnit = pickUnit("library_native", EmptyMapProvider.INSTANCE);
        if (pickUnit != null && nativeChannels.get(pickUnit.getChannel()) != null) {
            ((AdChannel) nativeChannels.get(pickUnit.getChannel())).show(frameLayout, pickUnit);
        }
    }

    // Picks a unit of the place at random, weighted by unit weight, skipping excluded channels.
    public static UnitInfo pickUnit(String place, Set excludeChannels) {
        PlaceInfo placeInfo = (PlaceInfo) places.get(place);
        if (placeInfo == null) {
            AppUtils.log("advert place[" + place + "] is not exist");
            return null;
        }
        Iterable<UnitInfo> units = placeInfo.getUnits();
        ArrayList<UnitInfo> candidates = new ArrayList<>();
        for (UnitInfo unit : units) {
            if (!excludeChannels.contains(unit.getChannel())) {
                candidates.add(unit);
            }
        }
        // Each weight is scaled by 10 into a running total. For example, weights 1 and 3 give sum
        // 40.
        int sum = 0;
        for (UnitInfo unit : candidates) {
            sum += unit.getWeight() * 10;
        }
        AppUtils.log("advert place[" + place + "] sum = " + sum + "  ");
        // Zero comes from an empty candidate list or all-zero weights. Returning here also keeps
        // nextInt from getting a bound of zero.
        if (sum == 0) {
            return null;
        }
        int nextInt = RandomSource.Default.nextInt(sum);
        AppUtils.log(StringFormat.format(nextInt, "advert place[", place, "] rand = ", ", sum = ").append(sum).append(" ").toString());
        int reached = 0;
        // Cumulative walk: with weights 1 and 3 the limits are 10 and 40, so a draw of 0 to 9
        // picks the first unit and 10 to 39 picks the second. Candidate order decides which range
        // each unit owns.
        for (UnitInfo unit : candidates) {
            reached += unit.getWeight() * 10;
            if (nextInt < reached) {
                AppUtils.log("advert place[" + place + "] unitId = " + unit.getUnitId() + ". ");
                return unit;
            }
        }
        // Reached only when the draw is not below the final running total.
        AppUtils.log("advert place[" + place + "] has no valid unit. ");
        return null;
    }

    /**
     * Only checks that the name has an entry; it says nothing about whether that place has units
     * or usable weights.
     */
    public static boolean hasPlace(String placeName) {
        Intrinsics.checkNotNullParameter(placeName, "placeName");
        return places.get(placeName) != null;
    }
}
