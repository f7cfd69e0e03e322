package com.jaltato.customer.data.model

class Notification
