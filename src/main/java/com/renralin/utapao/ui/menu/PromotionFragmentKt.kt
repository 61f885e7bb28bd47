package com.renralin.utapao.ui.menu
