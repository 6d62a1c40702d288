/*
 * Parses a product reply. When the error code is OK, it reads the product's name, type,
 * description and a "detail" array of Product objects from result.product. For any other code, it
 * keeps the raw "result" value as text. calculateMemSize adds up the text field lengths and each
 * product's estimate.
 */
package com.baidu.music.model;

import com.baidu.music.helper.JSONHelper;
import com.baidu.utils.CollectionUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FirmProductList extends BaseObject {

    private String mName;
    private String mType;
    private String mDesc;
    private String mResult;

    private List mItems;

    @Override
    public long calculateMemSize() {
        long memSize = 0;
        memSize += mName == null ? 0 : mName.length();
        memSize += mDesc == null ? 0 : mDesc.length();
        memSize += mType == null ? 0 : mType.length();
        memSize += mResult == null ? 0 : mResult.length();

        if (!CollectionUtil.isEmpty(mItems)) {
            for (Object object : mItems) {
                Product product = (Product) object;
                if (product != null) {
                    memSize += product.calculateMemSize();
                }
            }
        }

        return memSize;
    }

    public String getDesc() {
        return mDesc;
    }

    public List getItems() {
        return mItems;
    }

    public String getName() {
        return mName;
    }

    public String getResult() {
        return mResult;
    }

    public String getType() {
        return mType;
    }

    @Override
    protected void parse(JSONObject jObject) {

        // The code checked here is whatever BaseObject.parse(String) left before calling this
        // method, so the branch depends on that earlier processing.
        if (getErrorCode() == OK) {

            // 解析产品信息
            try {
                // getJSONObject throws JSONException when "result" or "product" is missing or not
                // an object. The catch then leaves name, type, description and items unchanged.
                JSONObject productObject =
                        jObject.getJSONObject("result").getJSONObject("product");
                mName = productObject.optString("name");
                mType = productObject.optString("type");
                mDesc = productObject.optString("desc");

                JSONArray jArray = productObject.optJSONArray("detail");
                List list = (List) new JSONHelper().parseJSONArray(jArray, new Product());
                setItems(list);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // For any code other than OK, only mResult is set, and a missing key gives an empty
            // string.
            mResult = jObject.optString("result");
        }

    }

    private void setItems(List items) {
        mItems = items;
    }
}
