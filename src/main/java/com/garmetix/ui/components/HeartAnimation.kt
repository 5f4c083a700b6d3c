package com.garmetix.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.garmetix.R
import com.garmetix.ui.home.PostItemUi
import com.garmetix.ui.theme.Pink

// Interpolação linear com a fração limitada ao intervalo [0, 1]
private fun lerp(start: Float, stop: Float, fraction: Float): Float =
    start + (stop - start) * fraction.coerceIn(0f, 1f)

/**
 * Componente Compose que exibe uma imagem async com suporte a detecção de duplo-toque
 * e animações de corações ao curtir posts
 *
 * Recursos:
 * - Carregamento assíncrono de imagens usando Coil
 * - Detecção de duplo-toque para curtir post
 * - Animações de corações que explodem ao ponto de toque
 * - Spinner de carregamento enquanto a imagem carrega
 * - Mantém a proporção correta da imagem (aspectRatio)
 *
 * @param post Dados do post com URL da imagem e proporção
 * @param isLiked Se o usuário já curtiu este post
 * @param modifier Parâmetro de modificação de layout
 * @param containerWidthPx Largura do container em pixels (para otimizar carregamento)
 * @param imageHeightPx Altura da imagem em pixels
 * @param onDoubleTap Callback quando o usuário dá duplo-toque (para curtir)
 * @param isLoading Se a imagem está carregando
 * @param onLoaded Callback quando a imagem termina de carregar
 */
@Composable
fun LikeAsyncImage(
    post: PostItemUi,
    isLiked: Boolean,
    modifier: Modifier = Modifier,
    containerWidthPx: Int,
    imageHeightPx: Int,
    onDoubleTap: () -> Unit,
    isLoading: Boolean,
    onLoaded: () -> Unit
) {
    // ===================== GERENCIAMENTO DE ANIMAÇÃO DE CORAÇÕES =====================
    var hearts by remember { mutableStateOf(emptyList<HeartParticle>()) }
    // Each heart gets an id that is unique within this composable. The id keys the LaunchedEffect
    // and the removal filter, so two hearts at the same point stay distinct.
    var nextHeartId by remember { mutableLongStateOf(0L) }

    // rememberUpdatedState garante que os valores atualizados estão acessíveis no pointerInput
    val currentIsLiked by rememberUpdatedState(isLiked)
    // Without these holders, the pointerInput(Unit) block would keep the isLiked and onDoubleTap
    // from the first composition.
    val currentOnDoubleTap by rememberUpdatedState(onDoubleTap)

    // The context is needed to build the Coil ImageRequest.
    val context = LocalContext.current

    // ===================== OTIMIZAÇÃO DE MEMÓRIA E APARÊNCIA =====================
    // Proporção da capa do post
    val aspectRatio = post.coverAspectRatio

    // Requisição do Coil com tamanho definido pelo container
    val request = ImageRequest.Builder(context)
        .data(post.coverUrl)
        .size(containerWidthPx, imageHeightPx)
        .build()

    // Hearts are drawn in a Layout that fills this Box from its top-left corner, as does the
    // image. Tap offsets measured on the image therefore land at the same pixels for the hearts.
    // onLoaded runs on both success and error, so the spinner always clears.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(aspectRatio),
        // contentAlignment: TopStart = initialização no canto superior esquerdo
        contentAlignment = Alignment.TopStart
    ) {
        // ===================== IMAGEM PRINCIPAL COM INTERAÇÃO =====================
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .background(disableBrush())

                // ===================== LÓGICA DE DETECÇÃO DE GESTOS (DOUBLE-TAP) =====================
                .pointerInput(Unit) {
                    // The key is Unit, so this block is never restarted and keeps the values it
                    // captured first. isLiked and onDoubleTap are read through the
                    // rememberUpdatedState holders, and hearts and nextHeartId are read as state,
                    // so each tap sees current values.
                    detectTapGestures(
                        // Callback quando o usuário dá duplo-toque
                        onDoubleTap = { offset ->
                            // Cria um novo coração no ponto de toque
                            val id = nextHeartId++
                            hearts = hearts + HeartParticle(id, offset.x, offset.y)

                            // Se o post ainda não foi curtido, dispara o callback de curtida.
                            if (!currentIsLiked) {
                                // This only fires while the post is not liked. Double-tapping a
                                // liked post still spawns a heart but never calls the callback, so
                                // a double tap cannot unlike.
                                currentOnDoubleTap()
                            }

                        }
                    )
                },
            onSuccess = { onLoaded() },
            onError = { onLoaded() },
            // ContentScale: Crop = preenche o espaço, cortando o excesso e mantendo a proporção da imagem
            contentScale = ContentScale.Crop
        )

        // ===================== SPINNER DE CARREGAMENTO =====================
        if (isLoading) {
            // Mostra CircularProgressIndicator enquanto a imagem carrega
            CircularProgressIndicator(
                modifier = Modifier
                    .size(50.dp)
                    .align(Alignment.Center),
                color = Color.White
            )
        }

        // ===================== RENDERIZAÇÃO DE CORAÇÕES ANIMADOS =====================
        // Loop que renderiza cada coração animado na tela
        hearts.forEach { heart ->
            key(heart.id) {
                HeartAnimation(
                    particle = heart,
                    // Remove o coração do estado quando a animação termina
                    onFinished = { hearts = hearts.filterNot { it.id == heart.id } }
                )
            }
        }
    }
}

/**
 * Componente que anima um coração individual usando Animatable para controlar progresso (0 a 1)
 * O coração começa pequeno, cresce, balança suavemente, e depois desvanece enquanto sobe
 *
 * Sequência de animação (800ms):
 * 1. Crescimento (0 a 20% do progresso): cresce de 0 a 1.3
 * 2. Balanço (20% a 35%): retorna de 1.3 para 1.0
 * 3. Espera (35% a 60%): permanece em 1.0
 * 4. Desvanecimento (60% a 100%): opacidade cai de 1.0 a 0.0
 * 5. Elevação: sobe 120 px durante toda a animação
 *
 * @param particle Dados do coração incluindo posição na tela (X, Y)
 * @param onFinished Callback disparado quando a animação termina (para remover do estado)
 */
@Composable
private fun HeartAnimation(
    particle: HeartParticle,
    onFinished: () -> Unit
) {
    // ===================== CONTROLE DE PROGRESSO DA ANIMAÇÃO (0 a 1) =====================
    val progress = remember { Animatable(0f) }

    // ===================== INICIA A ANIMAÇÃO QUANDO O COMPONENTE É CRIADO =====================
    LaunchedEffect(particle.id) {
        // onFinished runs only after animateTo completes. If the effect is cancelled first,
        // animateTo throws and the heart is not removed from here.
        progress.animateTo(
            // Progresso final: 100% (progresso vai de 0 a 1)
            targetValue = 1f,
            animationSpec = tween(
                // Animação de 800 milissegundos
                durationMillis = 800,
                // Velocidade linear (constante)
                easing = LinearEasing
            )
        )

        // Notifica que a animação terminou para remover o coração
        onFinished()
    }

    // Reading progress.value here recomposes on every frame. translationY moves the heart up
    // linearly, for example p = 0.5 gives -60 px.
    val p = progress.value

    // ===================== CÁLCULO DA ESCALA (CRESCIMENTO E BALANÇO) =====================
    val scale = when {
        // The phases end at 0.2, 0.35 and 0.6 of 800 ms, which is 160, 280 and 480 ms.
        p < 0.2f -> {
            // At p = 0.1 the fraction is 0.5, so the scale is 0.65. At p = 0.2 it reaches 1.3,
            // where the next branch starts.
            lerp(0f, 1.3f, p / 0.2f)
        }
        p < 0.35f -> {
            // 0.15 is the width of the 0.2 to 0.35 phase. At p = 0.275 the scale is 1.15.
            lerp(1.3f, 1f, (p - 0.2f) / 0.15f)
        }
        else -> 1f
    }

    // ===================== CÁLCULO DA OPACIDADE (DESVANECIMENTO) =====================
    val alpha = when {
        // The fade lasts the final 320 ms. At p = 0.8 the alpha is 0.5, and at p = 1 it is 0.
        p < 0.6f -> 1f
        else -> lerp(1f, 0f, (p - 0.6f) / 0.4f)
    }

    // ===================== CÁLCULO DA ELEVAÇÃO (MOVIMENTO PARA CIMA) =====================
    val translationY = lerp(0f, -120f, p)

    // ===================== MEDIÇÃO E POSICIONAMENTO PERSONALIZADO =====================
    val measurePolicy = remember(particle) {
        // The layout takes the full size of the Box, and the icon is placed with its centre on the
        // tap point. With a 72 dp icon at density 3 (216 px), x = offsetX - 108.
        MeasurePolicy { measurables, constraints ->
            // Mede o Icon do coração com constraints relaxadas (sem mínimos)
            val placeable =
                measurables.first().measure(constraints.copy(minWidth = 0, minHeight = 0))

            // Calcula o tamanho total do layout
            layout(constraints.maxWidth, constraints.maxHeight) {
                // Posiciona o coração centralizado no ponto de toque
                placeable.place(
                    // Posição X: origem X menos metade da largura (centraliza horizontalmente)
                    x = (particle.offsetX - placeable.width / 2f).toInt(),
                    // Posição Y: origem Y menos metade da altura (centraliza verticalmente)
                    y = (particle.offsetY - placeable.height / 2f).toInt()
                )
            }
        }
    }

    // ===================== RENDERIZAÇÃO COM LAYOUT PERSONALIZADO =====================
    Layout(
        content = {
            // ===================== ÍCONE DE CORAÇÃO COM TRANSFORMAÇÕES =====================
            Icon(
                painter = painterResource(R.drawable.like),
                contentDescription = null,
                modifier = Modifier
                    // Tamanho base do coração: 72 dp
                    .size(72.dp)
                    .graphicsLayer {
                        // ✨ Escala (crescimento + balanço) aplicada em X e Y
                        scaleX = scale
                        // graphicsLayer scales around the icon's centre by default and moves it
                        // after placement. The heart therefore grows from the tap point, and the
                        // upward movement never affects the measured position.
                        scaleY = scale
                        // ✨ Opacidade (desvanecimento)
                        this.alpha = alpha
                        // ✨ Translação vertical (movimento para cima)
                        this.translationY = translationY
                    },
                // Cor rosa/pink para o coração
                tint = Pink
            )
        },
        // Política de medição e posicionamento customizado
        measurePolicy = measurePolicy
    )
}
