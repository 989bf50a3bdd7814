/*
 * Gathers supplier-facing remote calls: loading and updating the profile, shipment counts and a
 * paged shipment list, earnings totals and lists, equity details, all product categories and an
 * invite code. Three services are used (supplier, product and user), each created from the shared
 * manager on every call. Some calls take a userId and others a supplierId. The repository converts
 * neither, so the caller must pass the right one.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ProductService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.SupplierService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EarningCountBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.InvitaCodeBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MyAcountBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ShipmentAccoutBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SupplierBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SupplierEarningsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SupplierEquityBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class SupplierRepository implements IModel {

    /**
     * The injected manager is the only field and is shared by all nine calls.
     */
    private IRepositoryManager mManager;

    public SupplierRepository(IRepositoryManager iRepositoryManager) {
        this.mManager = iRepositoryManager;
    }

    /**
     * Keyed by userId, while shipmentCounts and shipmentlist take a supplierId.
     */
    public Observable<BaseJson<SupplierBean>> loadByOneSupplier(String userId) {
        return mManager.createRetrofitService(SupplierService.class).loadByOneSupplier(userId);
    }

    public Observable<BaseJson<MyAcountBean>> shipmentCounts(String supplierId) {
        return mManager.createRetrofitService(SupplierService.class).shipmentCounts(supplierId);
    }


    /**
     * The caller builds the update body. The result carries no typed data, only the BaseJson
     * envelope.
     */
    public Observable<BaseJson<Object>> updateSupplier(RequestBody body) {
        return mManager.createRetrofitService(SupplierService.class).updateSupplier(body);
    }

    /**
     * The flag is passed through uninterpreted here, as it is in supplierEarningsList.
     */
    public Observable<BaseJson<EarningCountBean>> earningCount(String userId, String flag) {
        return mManager.createRetrofitService(SupplierService.class).earningCount(userId, flag);
    }

    public Observable<BaseJson<List<SupplierEarningsBean>>> supplierEarningsList(String userId, String flag, String startTime, String endTime) {
        return mManager.createRetrofitService(SupplierService.class).supplierEarningsList(userId, flag, startTime, endTime);
    }

    /**
     * Both ids are forwarded unchanged; rightsInterestsId is not checked against the user.
     */
    public Observable<BaseJson<SupplierEquityBean>> getSupplierEquity(String userId, String rightsInterestsId) {
        return mManager.createRetrofitService(SupplierService.class).getSupplierEquity(userId, rightsInterestsId);
    }

    /**
     * Paging sends both pageNumber and pageSize as strings, unlike the other paged calls in this
     * package, which send only a page number. The time range and category id are forwarded
     * unchanged.
     */
    public Observable<BaseJson<ShipmentAccoutBean>> shipmentlist(String supplierId, String pageNumber, String pageSize, String startTime, String endTime, String categoryId) {
        return mManager.createRetrofitService(SupplierService.class).shipmentlist(supplierId, pageNumber, pageSize, startTime, endTime, categoryId);
    }

    /**
     * The only call here without arguments. It is served by the product service rather than the
     * supplier service.
     */
    public Observable<BaseJson<List<CategoryBean>>> getAllCategory() {
        return mManager.createRetrofitService(ProductService.class).getAllCategory();
    }

    /**
     * Served by the user service and keyed by userId, not supplierId.
     */
    public Observable<BaseJson<InvitaCodeBean>> loadByInvitaCode(String userId) {
        return mManager.createRetrofitService(UserService.class).loadByInvitaCode(userId);
    }

    @Override
    public void onDestroy() {
    }
}
