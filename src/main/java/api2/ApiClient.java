/*
 * Builds Retrofit service implementations for a fixed base URL, and every service shares one
 * OkHttp client. Each createService call goes through buildRetrofit, which makes a new Retrofit
 * with the chosen converter. The one-argument overload picks Gson.
 */
package api2;

import network.json.ConverterType;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ApiClient {
   public final OkHttpClient client;

   public ApiClient(OkHttpClient okHttpClient) {
      this.client = okHttpClient;
   }

   // Uses the Gson converter when bit 2 of the mask marks the converter as omitted.
   public static Object createService$default(ApiClient apiClient, KClass kClass, ConverterType converterType, int mask, Object unused) {
      return apiClient.createService(kClass, (mask & 2) != 0 ? ConverterType.Gson : converterType);
   }

   public final <T> T createService(KClass<T> kClass) {
      return createService(kClass, ConverterType.Gson);
   }

   public final <T> T createService(KClass<T> kClass, ConverterType converterType) {
      // The Kotlin class is turned into its Java class because Retrofit's create takes a
      // java.lang.Class interface.
      return buildRetrofit(converterType).create(JvmClassMappingKt.getJavaClass(kClass));
   }

   public final Retrofit buildRetrofit(ConverterType converterType) {
      return new Retrofit.Builder().baseUrl("https://bff-service.example/oaos/").client(client).addConverterFactory(converterType.getConverter()).build();
   }
}
