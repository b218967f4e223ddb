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

/**
 * Static registry of advert places keyed by place name; all maps keep insertion order.
 */
public final class AdvertPlaceManager {
    public static final LinkedHashMap bannerChannels;
    public static final LinkedHashMap detailBottomChannels;
    public static final LinkedHashMap nativeChannels;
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
    public static void guardDetailBottom(ViewGroup viewGroup, Set<String> set) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(set, "excludeChannels");
        UnitInfo pickUnit = pickUnit("flow_book_detail_bottom", set);
        if (pickUnit != null && detailBottomChannels.get(pickUnit.getChannel()) != null) {
            ((AdChannel) detailBottomChannels.get(pickUnit.getChannel())).show(viewGroup, pickUnit);
        }
    }

    public static void guardPlace(String str, ViewGroup viewGroup, Set<String> set) {
        Intrinsics.checkNotNullParameter(str, "place");
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(set, "excludeChannels");
        UnitInfo pickUnit = pickUnit(str, set);
        if (pickUnit != null && bannerChannels.get(pickUnit.getChannel()) != null) {
            ((AdChannel) bannerChannels.get(pickUnit.getChannel())).show(viewGroup, pickUnit);
        }
    }

    /**
     * Always uses the place "library_native" with no excluded channels.
     */
    public static void guardNative(FrameLayout frameLayout) {
        UnitInfo pickUnit = pickUnit("library_native", EmptyMapProvider.INSTANCE);
        if (pickUnit != null && nativeChannels.get(pickUnit.getChannel()) != null) {
            ((AdChannel) nativeChannels.get(pickUnit.getChannel())).show(frameLayout, pickUnit);
        }
    }

    // Picks a unit of the place at random, weighted by unit weight, skipping excluded channels.
    public static UnitInfo pickUnit(String str, Set set) {
        // An unknown place is logged and yields null, the same result as having no pickable unit.
        PlaceInfo placeInfo = (PlaceInfo) places.get(str);
        if (placeInfo == null) {
            AppUtils.log("advert place[" + str + "] is not exist");
            return null;
        }
        Iterable<UnitInfo> units = placeInfo.getUnits();
        ArrayList<UnitInfo> arrayList = new ArrayList<>();
        for (UnitInfo unitInfo : units) {
            // Exclusion is by channel, so every unit of an excluded channel is dropped.
            if (!set.contains(unitInfo.getChannel())) {
                arrayList.add(unitInfo);
            }
        }
        // Weights 1 and 3 give sum 40; a draw of 0 to 9 picks the first unit, 10 to 39 the second.
        int i = 0;
        for (UnitInfo unitInfo2 : arrayList) {
            i += unitInfo2.getWeight() * 10;
        }
        AppUtils.log("advert place[" + str + "] sum = " + i + "  ");
        // Zero when the place has no units, all are excluded, or every weight is zero.
        if (i == 0) {
            return null;
        }
        int nextInt = RandomSource.Default.nextInt(i);
        AppUtils.log(StringFormat.format(nextInt, "advert place[", str, "] rand = ", ", sum = ").append(i).append(" ").toString());
        int i2 = 0;
        for (UnitInfo unitInfo3 : arrayList) {
            i2 += unitInfo3.getWeight() * 10;
            if (nextInt < i2) {
                AppUtils.log("advert place[" + str + "] unitId = " + unitInfo3.getUnitId() + ". ");
                return unitInfo3;
            }
        }
        AppUtils.log("advert place[" + str + "] has no valid unit. ");
        return null;
    }

    /**
     * True only when the name has a registered PlaceInfo.
     */
    public static boolean hasPlace(String str) {
        Intrinsics.checkNotNullParameter(str, "placeName");
        return (PlaceInfo) places.get(str) != null;
    }
}
