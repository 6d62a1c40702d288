/*
 * Reads one product's name, type and description from "result"."product" and turns its "detail"
 * array into the public products list; products stays unset when either key is missing.
 */
package com.baidu.music.model;

import com.baidu.music.helper.JSONHelper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductList extends BaseObject {

	public List products;
	@Override
	public long calculateMemSize() {
		// Always reports zero, so the product data adds nothing to any size total.
		return 0;
	}
	@Override
	protected void parse(JSONObject pJSONObject) {
		if (pJSONObject.has("result")) {
			JSONObject result = pJSONObject.optJSONObject("result");
			if (result.has("product")) {
				Product product = new Product();
				JSONObject productObject = result.optJSONObject("product");
				product.name = productObject.optString("name");
				product.type = productObject.optString("type");
				product.desc = productObject.optString("desc");
				JSONArray detailArray = productObject.optJSONArray("detail");
				products = new JSONHelper().parseJSONArray(detailArray, product);
			}
		}
	}

}
