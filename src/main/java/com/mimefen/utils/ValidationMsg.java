/*
 * Maps form-field keys to localized validation messages, each made by formatting the
 * field_validation string resource with a display label. The constructor fills the map once from
 * the given context.
 */
package com.mimefen.utils;

import android.content.Context;

import com.mimefen.patient.R;

import java.util.HashMap;
import java.util.Map;

public class ValidationMsg {

    public final Map<String, String> errorMap = new HashMap<>();

    Context mContext;

    public ValidationMsg(Context c) {
        mContext = c;
        populate();
    }

    private void populate() {
        errorMap.put("name",
                String.format(mContext.getString(R.string.field_validation), "Name"));
        errorMap.put("email",
                String.format(mContext.getString(R.string.field_validation), "Email"));
        errorMap.put("mobile",
                String.format(mContext.getString(R.string.field_validation), "Mobile #"));
        errorMap.put("password",
                String.format(mContext.getString(R.string.field_validation), "Password"));
        errorMap.put("code",
                String.format(mContext.getString(R.string.field_validation), "Secure Code."));
    }

    /**
     * Returns null for any key other than name, email, mobile, password or code.
     */
    public String getMsgFor(String key) {
        return errorMap.get(key);
    }

}
