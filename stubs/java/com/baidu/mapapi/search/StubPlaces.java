// Stand-in helper for the Baidu map/location SDKs: the small place book (places.tsv) that answers searches and locations.
package com.baidu.mapapi.search;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class StubPlaces {

    public static final class Place {
        public final String name, province, city, cityCode, district, street, streetNumber, tags;
        public final LatLng location;

        Place(String[] f) {
            name = f[0];
            province = f[1];
            city = f[2];
            cityCode = f[3];
            district = f[4];
            street = f[5];
            streetNumber = f[6];
            location = new LatLng(Double.parseDouble(f[7]), Double.parseDouble(f[8]));
            tags = f.length > 9 ? f[9] : "";
        }

        public String address() {
            return province.equals(city) ? city + district + street + streetNumber
                    : province + city + district + street + streetNumber;
        }

        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.uid = "stub-" + Integer.toHexString(name.hashCode());
            info.name = name;
            info.address = address();
            info.city = city;
            info.location = location;
            return info;
        }

        public boolean matches(String keyword) {
            if (keyword == null || keyword.trim().isEmpty()) return true;
            String k = keyword.trim();
            return name.contains(k) || address().contains(k) || tags.contains(k) || k.contains(name);
        }

        public boolean inCity(String c) {
            if (c == null || c.trim().isEmpty()) return true;
            String k = c.trim().replace("市", "");
            return city.replace("市", "").equals(k) || province.replace("省", "").equals(k);
        }
    }

    private static List<Place> places;

    private StubPlaces() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            try (InputStream in = StubPlaces.class.getResourceAsStream("places.tsv")) {
                if (in != null) {
                    BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                    String line;
                    while ((line = r.readLine()) != null) {
                        if (line.trim().isEmpty() || line.startsWith("#")) continue;
                        list.add(new Place(line.split("\t")));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** Places matching keyword and city, in file order. */
    public static List<Place> find(String keyword, String city) {
        List<Place> out = new ArrayList<>();
        for (Place p : all()) {
            if (p.inCity(city) && p.matches(keyword)) out.add(p);
        }
        return out;
    }

    /** Places matching keyword within radius metres of center (radius <= 0: any distance), nearest first. */
    public static List<Place> nearby(final LatLng center, String keyword, int radius) {
        List<Place> out = new ArrayList<>();
        for (Place p : all()) {
            if (p.matches(keyword) && (radius <= 0 || DistanceUtil.getDistance(center, p.location) <= radius)) {
                out.add(p);
            }
        }
        Collections.sort(out, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(DistanceUtil.getDistance(center, a.location),
                        DistanceUtil.getDistance(center, b.location));
            }
        });
        return out;
    }

    public static Place nearest(LatLng center) {
        List<Place> all = nearby(center, null, 0);
        return all.isEmpty() ? null : all.get(0);
    }
}
