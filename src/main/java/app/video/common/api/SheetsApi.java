/*
 * Retrofit GET whose {sheet} path segment is replaced by the argument, so getSheet("Config")
 * requests that sheet's values.
 */
package app.video.common.api;

import j.Q;

import m.b_2;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Reads the values of one sheet of the remote config spreadsheet.
 */
public interface SheetsApi {
    @GET("v4/spreadsheets/YOUR_SPREADSHEET_ID/values/{sheet}?key=YOUR_API_KEY")
    b_2<Q> getSheet(@Path("sheet") String sheet);
}
