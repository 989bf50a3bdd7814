/* Backend stand-in for the shop's server (which can't be had here): the chat's endpoints, the IM accounts' profiles that the IM stand-in asks for and the goods link's page (a product's share page) that a chat opens. */
package shopbackend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopbackend.ShopHttp.obj;

final class ChatRoutes {

    private ChatRoutes() {
    }

    static void add(Map<String, ShopHttp.Handler> t, Shop shop) {
        Chats chats = new Chats(shop);
        Catalogue catalogue = new Catalogue(shop);

        // the profiles of the known ones of the IM accounts asked for ([{identifier, nickName}])
        t.put("im/profile", r -> {
            List<Object> list = new ArrayList<>();
            for (String identifier : r.need("identifiers", "缺少账号").split(",")) {
                String nickName = chats.nickName(identifier.trim());
                if (nickName != null) {
                    list.add(obj("identifier", identifier.trim(), "nickName", nickName));
                }
            }
            return list;
        });

        // a product's share page (the goods link sent in a chat): its picture, name and prices
        t.put("v1/share/shareProduct/", r -> {
            Shop.Product p = catalogue.product(r.rest);
            return new ShopHttp.Page("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + p.name
                    + "</title></head><body><img src=\"" + p.coverImg + "\" width=\"100%\"><h3>" + p.name
                    + "</h3><p>¥" + Routes.money(p.lowest(false)) + " 会员价 ¥" + Routes.money(p.lowest(true)) + "</p>"
                    + "</body></html>");
        });
    }
}
