/*
 * Holds one shared Gson instance with custom adapters for money, currency, cart products,
 * companies, timestamps, service info and banners, and wraps it in parse and stringify helpers.
 * Every helper goes through defaultJsonParser, so reading and writing use the same registered
 * adapters.
 */
package com.syvolix.client.domain.model.serializer

import com.syvolix.client.domain.model.Banner
import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.ProductInCart
import com.syvolix.client.domain.model.ServiceInfos
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.lang.reflect.Type

import unnamed.BannerDeserializer
import unnamed.CompanyAdapter
import unnamed.Currency
import unnamed.CurrencyDeserializer
import unnamed.CurrencyTypeAdapterFactory
import unnamed.Money
import unnamed.MoneyDeserializer
import unnamed.ProductInCartDeserializer
import unnamed.ServiceInfosDeserializer
import unnamed.TimestampAdapter
import unnamed.ZonedTimestamp

object Serializer {
    /**
     * Built once, when the object is first used, and shared by all callers. Each
     * registerTypeAdapter entry matches only its exact class, not its subclasses.
     */
    val defaultJsonParser: Gson = GsonBuilder()
            .registerTypeAdapterFactory(CurrencyTypeAdapterFactory())
            .registerTypeAdapter(Money::class.java, MoneyDeserializer())
            .registerTypeAdapter(Currency::class.java, CurrencyDeserializer())
            .registerTypeAdapter(ProductInCart::class.java, ProductInCartDeserializer())
            .registerTypeAdapter(Company::class.java, CompanyAdapter())
            .registerTypeAdapter(ZonedTimestamp::class.java, TimestampAdapter())
            .registerTypeAdapter(ServiceInfos::class.java, ServiceInfosDeserializer())
            .registerTypeAdapter(Banner::class.java, BannerDeserializer())
            .create()

    /**
     * Gson returns null for an empty input string and throws JsonSyntaxException for malformed
     * JSON.
     */
    fun <TYPE> parse(input: String, clazz: Class<TYPE>): TYPE = defaultJsonParser.fromJson(input, clazz)

    /**
     * Takes a Type so generic targets such as lists keep their element type, for example one from
     * a TypeToken; the result is cast to TYPE without a check.
     */
    fun <TYPE> parse(input: String, type: Type): TYPE = defaultJsonParser.fromJson(input, type)

    /** [parse] into the type the caller expects. */
    inline fun <reified TYPE> parse(input: String): TYPE = parse(input, TYPE::class.java)

    /**
     * A null model gives the string "null".
     */
    fun <TYPE> stringify(model: TYPE): String = defaultJsonParser.toJson(model)
}
