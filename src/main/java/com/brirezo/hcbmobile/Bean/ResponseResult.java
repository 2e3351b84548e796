/*
 * Gives Response<T> a name in the Bean package and adds no members of its own.
 */
package com.brirezo.hcbmobile.Bean;

import com.brirezo.hcbmobile.retrofit.Response;

public class ResponseResult<T> extends Response<T> {
}
