// Part of the stand-in for the app's server (not available here): cities, saved (home and company) addresses, search history paths and ordering for someone else.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the city list and the member's saved home ("1") and company ("2") addresses.
 * Tables: "cities" (id = adcode, name, cityCode = telephone area code, pinyin, letterName) and
 * "addresses" (id, memberId, addressType, address, subaddress, latitude, longitude, adCode,
 * citycode; one per member and type). Search history and the passengers of an order for someone
 * else stay on the phone: the app names no path for them.
 */
public class AddressApi implements ServerReplacement.Module {

    /** adcode, name, area code, pinyin. */
    private static final String[][] CITIES = {
            {"110100", "北京市", "010", "beijing"}, {"120100", "天津市", "022", "tianjin"},
            {"310100", "上海市", "021", "shanghai"}, {"500100", "重庆市", "023", "chongqing"},
            {"130100", "石家庄市", "0311", "shijiazhuang"}, {"130200", "唐山市", "0315", "tangshan"},
            {"130600", "保定市", "0312", "baoding"}, {"131000", "廊坊市", "0316", "langfang"},
            {"140100", "太原市", "0351", "taiyuan"}, {"150100", "呼和浩特市", "0471", "huhehaote"},
            {"210100", "沈阳市", "024", "shenyang"}, {"210200", "大连市", "0411", "dalian"},
            {"220100", "长春市", "0431", "changchun"}, {"230100", "哈尔滨市", "0451", "haerbin"},
            {"320100", "南京市", "025", "nanjing"}, {"320500", "苏州市", "0512", "suzhou"},
            {"330100", "杭州市", "0571", "hangzhou"}, {"340100", "合肥市", "0551", "hefei"},
            {"350100", "福州市", "0591", "fuzhou"}, {"350200", "厦门市", "0592", "xiamen"},
            {"360100", "南昌市", "0791", "nanchang"}, {"370100", "济南市", "0531", "jinan"},
            {"370200", "青岛市", "0532", "qingdao"}, {"410100", "郑州市", "0371", "zhengzhou"},
            {"420100", "武汉市", "027", "wuhan"}, {"430100", "长沙市", "0731", "changsha"},
            {"440100", "广州市", "020", "guangzhou"}, {"440300", "深圳市", "0755", "shenzhen"},
            {"450100", "南宁市", "0771", "nanning"}, {"460100", "海口市", "0898", "haikou"},
            {"510100", "成都市", "028", "chengdu"}, {"520100", "贵阳市", "0851", "guiyang"},
            {"530100", "昆明市", "0871", "kunming"}, {"540100", "拉萨市", "0891", "lasa"},
            {"610100", "西安市", "029", "xian"}, {"620100", "兰州市", "0931", "lanzhou"},
            {"630100", "西宁市", "0971", "xining"}, {"640100", "银川市", "0951", "yinchuan"},
            {"650100", "乌鲁木齐市", "0991", "wulumuqi"},
    };

    private ServerReplacement server;

    @Override
    public void install(ServerReplacement server) {
        this.server = server;
        server.register("/app/city/queryCity.api", this::cities);
        server.register("/app/member/updateaddress.api", this::setAddress);
        server.register("/app/member/getmemberaddress.api", this::addresses);
    }

    @Override
    public void reset() {
        Map<String, JsonObject> cities = server.store().table("cities");
        for (String[] c : CITIES) {
            JsonObject city = new JsonObject();
            city.addProperty("id", c[0]);
            city.addProperty("name", c[1]);
            city.addProperty("cityCode", c[2]);
            city.addProperty("pinyin", c[3]);
            city.addProperty("letterName", c[3].substring(0, 1).toUpperCase());
            cities.put(c[0], city);
        }
    }

    /** All cities, by letter and then pinyin, as the letter index of the city screen needs them. */
    private Object cities(Request r) {
        List<JsonObject> list = new ArrayList<>(server.store().table("cities").values());
        list.sort(Comparator.comparing((JsonObject c) -> c.get("pinyin").getAsString()));
        return list;
    }

    /** Saves the member's home or company address, replacing the one of that type. */
    private Object setAddress(Request r) throws ApiError {
        String memberId = server.member(r).get("id").getAsString();
        String type = r.str("addressType");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new ApiError(500, "地址类型不正确");
        }
        if (r.str("address") == null || r.str("address").isEmpty()) {
            throw new ApiError(500, "地址不能为空");
        }
        Map<String, JsonObject> table = server.store().table("addresses");
        JsonObject saved = find(memberId, type);
        if (saved == null) {
            saved = new JsonObject();
            saved.addProperty("id", String.valueOf(server.store().nextId()));
            saved.addProperty("memberId", memberId);
            saved.addProperty("addressType", type);
        }
        saved.addProperty("address", r.str("address"));
        saved.addProperty("subaddress", r.str("subAddress"));
        saved.addProperty("latitude", r.str("latitude"));
        saved.addProperty("longitude", r.str("longitude"));
        saved.addProperty("adCode", r.str("adCode"));
        saved.addProperty("citycode", r.str("citycode"));
        table.put(saved.get("id").getAsString(), saved);
        return saved;
    }

    /** The member's saved addresses as one page; "encrypt" carries the type, "3" for all. */
    private Object addresses(Request r) throws ApiError {
        String memberId = server.member(r).get("id").getAsString();
        String type = r.str("encrypt");
        List<JsonObject> list = new ArrayList<>();
        for (String t : new String[]{"1", "2"}) {
            JsonObject a = find(memberId, t);
            if (a != null && ("3".equals(type) || t.equals(type))) {
                list.add(a);
            }
        }
        Map<String, Object> page = new HashMap<>();
        page.put("list", list);
        page.put("current", 1);
        page.put("size", list.size());
        page.put("total", list.size());
        return page;
    }

    private JsonObject find(String memberId, String type) {
        for (JsonObject a : server.store().table("addresses").values()) {
            if (memberId.equals(a.get("memberId").getAsString()) && type.equals(a.get("addressType").getAsString())) {
                return a;
            }
        }
        return null;
    }
}
