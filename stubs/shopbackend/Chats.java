/* Backend stand-in for the shop's server (which can't be had here): the chat's part of the shop. The IM server can't be had either, so the app's IM stand-in asks here for the nick names of IM accounts: customer service (the "chat" key of shop-seed.json), each user as "xyq_user_pro_<user id>" (as the app's user page names them) and each store as "xyq_shop_pro_<store id>" (an order's shopImId). */
package shopbackend;

final class Chats {

    static final String USER = "xyq_user_pro_", STORE = "xyq_shop_pro_";

    static class Service {
        String id, name;
    }

    /** This part's key of the seed file. */
    static class Seed {
        Service chat = new Service();
    }

    private final Shop shop;
    private final Service service;

    Chats(Shop shop) {
        this.shop = shop;
        service = ShopHttp.GSON.fromJson(Shop.readSeed(), Seed.class).chat;
    }

    /** The nick name of the IM account, or null when there is no such account. */
    String nickName(String identifier) {
        synchronized (shop) {
            if (identifier.equals(service.id)) {
                return service.name;
            }
            if (identifier.startsWith(USER)) {
                Shop.User u = shop.user(identifier.substring(USER.length()));
                return u == null ? null : u.name;
            }
            for (Shop.Store s : shop.data.stores) {
                if (identifier.equals(STORE + s.id)) {
                    return s.name;
                }
            }
            return null;
        }
    }
}
