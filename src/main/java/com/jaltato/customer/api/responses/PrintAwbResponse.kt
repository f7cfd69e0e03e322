/*
 * Holds the url returned for a printed AWB; a plain class, so no data-class equality or copy.
 */
package com.jaltato.customer.api.responses

class PrintAwbResponse(val url: String)
