package com.jaltato.customer.api.responses

class GetNotificationsResponse
