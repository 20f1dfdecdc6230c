package com.galmevio.shifu.view.utils

/**
 * Builds WayForPay's merchant signature source: the fields joined with ';' in the order the
 * service signs them (account, domain, order reference, order date, amount, currency, product
 * names, counts, prices).
 */
object WayForPayHelper {

    fun generateString(merchantAccount: String?, merchantDomainName: String?, orderReference: String?,
                       orderDate: Long?, amount: Double, currency: String?,
                       productName: String?, productCount: Int?, productPrice: Double?): String {
        return listOf(merchantAccount, merchantDomainName, orderReference, orderDate, amount, currency,
                productName, productCount, productPrice).joinToString(";")
    }
}
