// Backend stand-in (stubs/server): a small working replacement for the app's backend, which cannot be had.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the citizen-card (市民卡) service: the cities whose cards can be linked to
 * the child's e-account, the card state of each city for an account, and the two services the
 * app switches: balance query (readBalStatus) and top-up (cardRechrgeStatus). The top-up needs
 * the balance query, as the app's CitizenCardActivity also says.
 */
final class CitizenCards {

    /** cityCode -> city card name. */
    static final Map<String, String> CITIES = new LinkedHashMap<>();

    static {
        CITIES.put("330100", "杭州市民卡");
        CITIES.put("330200", "宁波市民卡");
        CITIES.put("330300", "温州市民卡");
    }

    /** One account's card of one city. status: "0" not applied, "1" applied, "2" card opened. */
    static final class State {
        String status;
        int readBalStatus;
        int cardRechrgeStatus;

        State(String status) {
            this.status = status;
        }
    }

    private CitizenCards() {
    }

    /** A new account holds an opened card of the first city and none of the others. */
    static void init(Store.Bind b) {
        boolean first = true;
        for (String city : CITIES.keySet()) {
            b.citizen.put(city, new State(first ? "2" : "0"));
            first = false;
        }
    }

    /** CitizenCardInfo list. */
    static List<Map<String, Object>> list(Store.Bind b) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, String> e : CITIES.entrySet()) {
            String city = e.getKey();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("cityCode", city);
            m.put("status", b.citizen.get(city).status);
            m.put("citizenName", e.getValue());
            m.put("titleImagePath", "citizen_" + city + "_title.png");
            m.put("contentImagePath", "citizen_" + city + "_content.png");
            m.put("titleImagePathUrl", Store.BASE + "/files/citizen_" + city + "_title.png");
            m.put("contentImagePathUrl", Store.BASE + "/files/citizen_" + city + "_content.png");
            list.add(m);
        }
        return list;
    }

    /** CitizenCardStatus. */
    static Map<String, Object> status(String city, State s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cityCode", city);
        m.put("status", s.status);
        m.put("readBalStatus", s.readBalStatus);
        m.put("cardRechrgeStatus", s.cardRechrgeStatus);
        return m;
    }
}
